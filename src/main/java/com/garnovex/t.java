/*
 * USB transport that moves data by bulk transfers on interface 0 instead of streams.
 */
package com.garnovex;

import android.hardware.usb.*;
import java.util.Arrays;

class t extends c{
	UsbManager manager;
	UsbDevice device;
	UsbDeviceConnection link;
	UsbEndpoint tx,rx;
	t(UsbManager m,UsbDevice d){manager=m;device=d;}
	void open(){
		UsbInterface f=device.getInterface(0);
		for(int j=0;j<f.getEndpointCount();j++){
			UsbEndpoint e=f.getEndpoint(j);
			if(e.getType()!=UsbConstants.USB_ENDPOINT_XFER_BULK)continue;
			// Any bulk endpoint not marked OUT becomes the read endpoint.
			if(e.getDirection()==UsbConstants.USB_DIR_OUT)tx=e;else rx=e;
		}
		// Fails unless an OUT endpoint exists, the device opens and the interface is
		// force-claimed.
		if(tx==null||(link=manager.openDevice(device))==null||!link.claimInterface(f,true))throw new IllegalStateException();
	}
	void a(byte[] data){link.bulkTransfer(tx,data,data.length,1000);}
	/**
	 * Reads at most 512 bytes, waiting up to 100 ms.
	 */
	byte[] b(){byte[] d=new byte[512];return Arrays.copyOf(d,link.bulkTransfer(rx,d,d.length,100));}
	void c(){link.close();}
}
