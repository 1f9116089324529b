/*
 * Collects serial device paths by listing each serial driver's directory for files whose path
 * starts with that driver's path prefix.
 */
package com.garnovex;

import java.io.File;
import java.nio.file.*;
import java.util.*;

class a{
	a(PrintSerializable owner){}
	String[] a(){
		List<String> l=new ArrayList<>();
		try{
			for(String s:Files.readAllLines(Paths.get("/proc/tty/drivers"))){
				if(!s.endsWith(" serial"))continue;
				String root=s.split(" +")[1];
				File[] f=new File(root).getParentFile().listFiles();
				if(f!=null)for(File x:f)if(x.getPath().startsWith(root))l.add(x.getPath());
			}
		}catch(Exception ex){}
		return l.toArray(new String[0]);
	}
}
