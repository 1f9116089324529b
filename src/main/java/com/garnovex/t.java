package com.garnovex;

import android.hardware.usb.*;
import java.util.Arrays;

class t extends c{
	UsbManager m;
	UsbDevice v;
	UsbDeviceConnection k;
	UsbEndpoint w,r;
	t(UsbManager manager,UsbDevice device){m=manager;v=device;}
	void o(){
		UsbInterface f=v.getInterface(0);
		for(int j=0;j<f.getEndpointCount();j++){
			UsbEndpoint e=f.getEndpoint(j);
			if(e.getType()!=UsbConstants.USB_ENDPOINT_XFER_BULK)continue;
			if(e.getDirection()==UsbConstants.USB_DIR_OUT)w=e;else r=e;
		}
		if(w==null||(k=m.openDevice(v))==null||!k.claimInterface(f,true))throw new IllegalStateException();
	}
	void a(byte[] data){k.bulkTransfer(w,data,data.length,1000);}
	byte[] b(){byte[] d=new byte[512];return Arrays.copyOf(d,k.bulkTransfer(r,d,d.length,100));}
	void c(){k.close();}
}
