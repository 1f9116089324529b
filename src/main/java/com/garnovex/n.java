/*
 * Serial transport that opens the port path as plain output and input file streams.
 */
package com.garnovex;

import java.io.*;

class n extends c{
	String path;
	n(String name,String port){path=port;}
	void open()throws Exception{
		out=new FileOutputStream(path);
		in=new FileInputStream(path);
	}
}
