// Stand-in for the cocos2d-x engine: Lua calls are printed and recorded.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<String> calls = new ArrayList<>();

	private static int record(String call) {
		System.out.println(call);
		calls.add(call);
		return 0;
	}

	public static int callLuaFunctionWithString(int function, String value) {
		return record(function + " " + value);
	}

	public static int retainLuaFunction(int function) {
		return record("retain " + function);
	}

	public static int releaseLuaFunction(int function) {
		return record("release " + function);
	}
}
