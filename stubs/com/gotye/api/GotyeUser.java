// Stand-in for the Gotye voice service.
package com.gotye.api;

public class GotyeUser {
	private static long count;
	private final long id = ++count;
	private final String name;

	GotyeUser(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getId() {
		return id;
	}
}
