package com.garnovex;

import java.io.*;

class n extends c{
	String p;
	n(String name,String port){p=port;}
	void o()throws Exception{
		out=new FileOutputStream(p);
		in=new FileInputStream(p);
	}
}
