/*
 * Drives the public printer API over each transport: a temp file is opened as the serial port, so
 * reads return every byte written, while Robolectric shadows supply the Bluetooth socket and the
 * USB connection.
 */
package com.garnovex;

import static com.garnovex.PrintSerializable.*;
import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.graphics.Bitmap;
import android.hardware.usb.*;
import java.io.File;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PrintSerializableTest{
	PrintSerializable p=new PrintSerializable();
	/**
	 * Parses hex through BigInteger, so expected bytes must begin with a byte from 0x01 to 0x7F to
	 * compare exactly.
	 */
	void is(String hex,byte[] b){assertArrayEquals(new java.math.BigInteger(hex,16).toByteArray(),b);}
	void state(int s){assertEquals(s,p.getState());}
	<T>T port(){return Shadow.extract(getField(getField(getField(p,"mPrinter"),"b"),"link"));}

	@Test public void serial()throws Exception{
		// Printing before open does not throw and leaves the state closed.
		p.printText("x");
		state(CONN_CLOSED);
		p.open("printer",File.createTempFile("tty","").getPath());
		state(CONN_SUCCESS);
		p.init();p.setFont(2,1,1,0);p.setAlign(2);p.printText("A中");p.wrapLines(3);p.Beeper((byte)2);
		p.OpenDrawer(true,false);p.Cutter();p.printSelf();p.sendByteData(new byte[]{9});
		// The three valid codes return 0; empty data and a one-dimensional type passed as 2D
		// return -1 each.
		assertEquals(-2,p.printOneBarCode(ONE_CODE39,8,2,1,"A")+p.printOneBarCode(ONE_CODE128,8,2,1,"1")+p.printTwoBarCode(TWO_QRCODE,0,4,0,"hi")
			+p.printOneBarCode(ONE_JAN13,8,2,1,"")+p.printTwoBarCode(ONE_CODE128,0,4,0,"hi"));
		p.printImage(Bitmap.createBitmap(new int[]{0xff000000,-1,0},3,1,Bitmap.Config.ARGB_8888));
		is("1B401D21221B61011B45011B4D001B610241D6D01B64031B4202031B700100321D5642001D28410200000209"
			+"1D68081D77021D48011D6B4501411D68081D77021D48011D6B49037B42311D286B03003143041D286B050031503068691D286B0300315130"
			+"1D7630000100010080",p.read());
		// With the echoing file, each query returns exactly the bytes it sent.
		is("1D4941",p.getFirmwareVersion());
		is("1D284502000C01",p.getSerialBaud());
		is("1D4944",p.getDeviceId());
		p.close();
		state(CONN_CLOSED);
		assertNull(p.read());
		// A path in a missing directory makes the output stream fail, leaving CONN_FAILED.
		p.open("printer","/none/tty");
		state(CONN_FAILED);
		for(String s:p.getAllSerialDevices())assertTrue(new File(s).exists());
	}

	@Test public void bluetooth()throws Exception{
		p.open("00:11:22:33:44:55","printer",android.bluetooth.BluetoothAdapter.getDefaultAdapter());
		state(CONN_SUCCESS);
		this.<ShadowBluetoothSocket>port().getInputStreamFeeder().write(7);
		is("7",p.read());
	}

	@Test public void usb()throws Exception{
		UsbDevice d=Shadow.newInstanceOf(UsbDevice.class);
		UsbInterface f=new UsbInterface(0,0,null,7,0,0);
		// Address 1 with attribute 2 makes a bulk OUT endpoint, so open finds a write endpoint.
		f.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(1,2,64,0)});
		setField(d,"mInterfaces",new UsbInterface[]{f});
		p.open(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class),d);
		state(CONN_SUCCESS);
		p.init();
		byte[] r=new byte[2];
		this.<ShadowUsbDeviceConnection>port().readOutgoingData(r);
		is("1B40",r);
	}
}
