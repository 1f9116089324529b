/*
 * Bluetooth transport that opens an RFCOMM socket and hands its streams to the shared base reads
 * and writes.
 */
package com.garnovex;

import android.bluetooth.*;
import java.util.UUID;

class b extends c{
	BluetoothDevice device;
	BluetoothSocket link;
	b(BluetoothDevice d){device=d;}
	/**
	 * Runs the blocking connect on a new thread; state stays 0 until it succeeds or fails.
	 */
	void a(){state=0;new Thread(super::a).start();}
	void open()throws Exception{
		link=device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		link.connect();
		in=link.getInputStream();
		out=link.getOutputStream();
	}
	void c()throws Exception{link.close();}
}
