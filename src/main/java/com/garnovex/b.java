package com.garnovex;

import android.bluetooth.*;
import java.util.UUID;

class b extends c{
	BluetoothDevice v;
	BluetoothSocket k;
	b(BluetoothDevice device){v=device;}
	void a(){s=0;new Thread(super::a).start();}
	void o()throws Exception{
		k=v.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		k.connect();
		in=k.getInputStream();
		out=k.getOutputStream();
	}
	void c()throws Exception{k.close();}
}
