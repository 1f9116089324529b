/*
 * Wraps a printer behind one object. A caller first picks a link with one of the three open
 * overloads, each of which puts a new connection object into mPrinter.b and calls a() on it. After
 * that, text, barcode, image, cutter, beeper and drawer calls all go to the single mPrinter
 * instance. The query methods send a fixed command, sleep for one second, then return
 * mPrinter.e(). getState blocks until mPrinter.c() turns true.
 */
package com.garnovex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.Serializable;

public class PrintSerializable implements Serializable{
	public  static final int CONN_SUCCESS=10000;
	public  static final int CONN_FAILED=20000;
	public  static final int CONN_CLOSED=30000;
	public  static final byte ALIGN_LEFT =0x00;
	public  static final byte ALIGN_CENTER =0x01;
	public  static final byte ALIGN_RIGHT =0x02;
	public  static final byte ONE_UPC_A 	 =0;
	public  static final byte ONE_UPC_E 	 =1;
	public  static final byte ONE_CODE39 =4;
	public  static final byte ONE_ITF 		 =5;
	public  static final byte ONE_CODE93	 =72;
	public  static final byte ONE_JAN13 	 =2;
	public  static final byte ONE_CODE128=73;
	public  static final byte ONE_JAN8 		 =3;
	public  static final byte ONE_CODABAR =6;
	public  static final byte TWO_PDF417 =100;
	public  static final byte TWO_DATAMATRIX=101;
	public  static final byte TWO_QRCODE 	 =102;
	/**
	 * Every print, query and close call goes to this one instance. The open overloads replace its
	 * b field.
	 */
	private i mPrinter = null;
	/**
	 * Receives this object at construction. Within this class it is only used by
	 * getAllSerialDevices.
	 */
	private a mCom = null;
	/**
	 * These fields record the current link. Each open overload fills in its own fields and sets
	 * all the others to "".
	 */
	public String mBt_mac;
	public String mBt_name ;
	public String mUsb_name ;
	public String mSerial_name ;
	public String mSerial_port ;
	public PrintSerializable(){
		mPrinter = new i();
		mCom = new a(this);
	}
	
	
	//-----pub method
	public void init(){
		mPrinter.f();
	}
	
	/**
	 * Always returns 0, whatever mPrinter.b(String) does.
	 */
	public int printText(String sourceString){
		mPrinter.b( sourceString);
		return 0;
	}
	
	public boolean wrapLines(int  lines){
		mPrinter.a(lines);
		return true;
	}
	
	public int setFont(int fontsize,int align,int bold,int font){
		mPrinter.a(fontsize, align,bold,font);
		return 0;
	}
	
	public boolean setAlign(int align){
		mPrinter.b(align);
		return true;
	}
	
	public boolean Cutter(){
		mPrinter.g();
		return true;
	}
	
	public boolean Beeper(byte times){
		mPrinter.a(times);
		return true;
	}
	
	public boolean OpenDrawer(boolean deriction,boolean stat){
		mPrinter.a(deriction,stat);
		return true;
	}
	
	public boolean printSelf(){
		// Sends these bytes as they are, without reading any reply.
		byte[] src = new byte[]{29,40,65,2,0,0,2};
		mPrinter.a(src);
		return true;
	}
	
	/**
	 * The reply is not awaited by polling. After the fixed 1000 ms sleep, whatever mPrinter.e()
	 * holds is returned. If the thread is interrupted, the sleep ends early and the method returns
	 * at once.
	 */
	public byte[] getFirmwareVersion(){
		byte[] src = new byte[]{29,73,65};
		mPrinter.a(src);
		// give the printer time to answer
		try{
			Thread.sleep(1000);
		}catch(Exception ex){
			
		}
		return mPrinter.e();
	}
	
	/**
	 * Sends nothing and returns mPrinter.e() directly, so a reply to sendByteData can be collected
	 * with it.
	 */
	public byte[] read(){
		return mPrinter.e();
	}
	
	public byte[] getSerialBaud(){
		byte[] src = new byte[]{29,40,69,2,0,12,1};
		mPrinter.a(src);
		try{
			Thread.sleep(1000);
		}catch(Exception ex){
			
		}
		return mPrinter.e();
	}
	
	public byte[] getDeviceId(){
		byte[] src = new byte[]{29,73,68};
		mPrinter.a(src);
		try{
			Thread.sleep(1000);
		}catch(Exception ex){
			
		}
		return mPrinter.e();
	}
	
	/**
	 * codetype takes the ONE_* constants. The int from mPrinter is passed back unchanged.
	 */
	public int printOneBarCode(byte codetype,int height,int maxwidth,int ishriprint,String codecontent){   
		return mPrinter.a( codetype,height ,maxwidth,ishriprint,codecontent);
	}
	public int printTwoBarCode(byte codetype,int height,int maxwidth,int ishriprint,String codecontent){   
		return mPrinter.b( codetype,height ,maxwidth,ishriprint,codecontent);
	}
	
	public int printImage(Bitmap btmp){
		mPrinter.a(btmp);
		return 0;
	}
	
	public int sendByteData(byte []data){
		mPrinter.a(data);
		return 0;
	}
	//---------Device Drive--------
	public void open(String BT_mac,String BT_name,BluetoothAdapter bluetoothAdapter){
		// BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed MAC,
		// and the fields below are then left unchanged.
		BluetoothDevice Printer_device = bluetoothAdapter.getRemoteDevice(BT_mac);
		mPrinter.b = new b(Printer_device);
		mPrinter.b.a();
		mBt_mac=BT_mac;
		mBt_name=BT_name ;
		mSerial_name =""  ;
		mSerial_port="" ;
		mUsb_name="";
	}
	
	public void open(UsbManager usbmanager,UsbDevice usbdev){
		mPrinter.b=new t(usbmanager,usbdev);
		mPrinter.b.a();
		mBt_mac="" ;
		mBt_name="" ;
		mSerial_name =""  ;
		mSerial_port="" ;
		mUsb_name = usbdev.getDeviceName();
	}
	
	/**
	 * Unlike the other overloads, this one sets the fields before it builds the link. They
	 * therefore name the serial port even if construction or a() throws.
	 */
	public void open(String SerialName,String driverLeter){
		mBt_mac=""  ;
		mBt_name="" ;
		mSerial_name =SerialName;
		mSerial_port=driverLeter ;
		mUsb_name ="" ;
		mPrinter.b = new n(SerialName,driverLeter);
		mPrinter.b.a();
	}
	
	public String[] getAllSerialDevices(){
		return mCom.a();
	}
	
	public  void close(){
		mPrinter.d();
	}
	
	/**
	 * Polls every 300 ms with no time limit. An exception ends the wait early, and the state is
	 * returned anyway.
	 */
	public int getState() {
		// wait until the connection attempt has finished
		try{
			while(!mPrinter.c()){
				Thread.sleep(300);
			}
		}catch(Exception ex){
			
		}
		return mPrinter.b();
	}
	
	public String getSDKVersion(){
		// A fixed string that does not depend on the connected device.
		String Version = "garnovex_1.3" ;
		return Version;
		
	}

}
