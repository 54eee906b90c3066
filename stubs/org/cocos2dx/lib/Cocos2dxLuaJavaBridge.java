// Stand-in for the cocos2d-x engine: Lua calls are recorded.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<String> calls = new ArrayList<>();

	public static void callLuaFunctionWithString(int function, String value) {
		// Records the call instead of running the Lua function, as the real bridge does.
		calls.add(function + " " + value);
	}

	public static void retainLuaFunction(int function) {
		calls.add("retain " + function);
	}

	public static void releaseLuaFunction(int function) {
		calls.add("release " + function);
	}
}
