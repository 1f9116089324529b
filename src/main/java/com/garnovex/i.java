/*
 * Turns printer requests into command bytes and writes them through transport b, ignoring write
 * errors; reads, state and close go to the same transport.
 */
package com.garnovex;

import static com.garnovex.PrintSerializable.*;

import android.graphics.*;

class i{
	c b;
	void f(){a(new byte[]{27,64});}
	void b(String s){a(s.getBytes(java.nio.charset.Charset.forName("GBK")));}
	void a(int lines){a(new byte[]{27,100,(byte)lines});}
	/**
	 * size*17 repeats size in both nibbles: size 2 gives 0x22.
	 */
	void a(int size,int align,int bold,int font){a(new byte[]{29,33,(byte)(size*17),27,97,(byte)align,27,69,(byte)bold,27,77,(byte)font});}
	void b(int align){a(new byte[]{27,97,(byte)align});}
	void g(){a(new byte[]{29,86,66,0});}
	void a(byte times){a(new byte[]{27,66,times,3});}
	void a(boolean pin5,boolean pulse){a(new byte[]{27,112,(byte)(pin5?1:0),(byte)(pulse?50:0),50});}
	void a(byte[] data){try{b.a(data);}catch(Exception ex){}}
	int a(byte type,int height,int width,int hri,String s){
		if(s.isEmpty())return -1;
		byte[] d=(type==ONE_CODE128?"{B"+s:s).getBytes();
		// Code 128 data carries a {B prefix; types below 65 are raised by 65.
		a(new byte[]{29,104,(byte)height,29,119,(byte)width,29,72,(byte)hri,29,107,(byte)(type<65?type+65:type),(byte)d.length});
		a(d);
		return 0;
	}
	int b(byte type,int height,int width,int hri,String s){
		int cn=type==TWO_PDF417?48:type==TWO_DATAMATRIX?54:type==TWO_QRCODE?49:0;
		if(cn==0||s.isEmpty())return -1;
		byte[] d=s.getBytes();
		// Data length plus 3 is sent low byte then high: "hi" gives 5, 0.
		a(new byte[]{29,40,107,3,0,(byte)cn,67,(byte)width,29,40,107,(byte)(d.length+3),(byte)(d.length+3>>8),(byte)cn,80,48});
		a(d);
		a(new byte[]{29,40,107,3,0,(byte)cn,81,48});
		return 0;
	}
	void a(Bitmap m){
		// x is bytes per row, rounded up: width 3 gives 1.
		int w=m.getWidth(),h=m.getHeight(),x=(w+7)/8;
		byte[] d=new byte[x*h];
		a(new byte[]{29,118,48,0,(byte)x,(byte)(x>>8),(byte)h,(byte)(h>>8)});
		for(int y=0;y<h;y++)for(int k=0;k<w;k++){
			int p=m.getPixel(k,y);
			// Opaque pixels darker than mid-grey set bits, the leftmost pixel in the high bit.
			if(Color.alpha(p)>127&&Color.red(p)+Color.green(p)+Color.blue(p)<384)d[y*x+k/8]|=128>>k%8;
		}
		a(d);
	}
	byte[] e(){try{return b.b();}catch(Exception ex){return null;}}
	/**
	 * True unless a transport exists whose state is 0, the value set before a Bluetooth open
	 * thread starts.
	 */
	boolean c(){return b==null||b.state!=0;}
	int b(){return b==null?CONN_CLOSED:b.state;}
	/**
	 * State is set closed first so it reads closed even if closing throws.
	 */
	void d(){try{b.state=CONN_CLOSED;b.c();}catch(Exception ex){}}
}
