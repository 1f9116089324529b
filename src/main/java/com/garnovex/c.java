/*
 * Base transport: subclasses set in and out inside open, and the base records the open outcome in
 * state.
 */
package com.garnovex;

import static com.garnovex.PrintSerializable.*;

import java.io.*;
import java.util.Arrays;

abstract class c{
	volatile int state=CONN_CLOSED;
	InputStream in;
	OutputStream out;
	abstract void open()throws Exception;
	void a(){try{open();state=CONN_SUCCESS;}catch(Exception ex){state=CONN_FAILED;}}
	void a(byte[] data)throws Exception{out.write(data);}
	/**
	 * Reads only what is already buffered, so it may return an empty array instead of waiting.
	 */
	byte[] b()throws Exception{byte[] r=new byte[in.available()];return Arrays.copyOf(r,in.read(r));}
	void c()throws Exception{in.close();out.close();}
}
