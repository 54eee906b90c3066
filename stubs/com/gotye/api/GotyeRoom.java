// Stand-in for the Gotye voice service.
package com.gotye.api;

public class GotyeRoom {
	final long id;

	public GotyeRoom(long id) {
		this.id = id;
	}
}
