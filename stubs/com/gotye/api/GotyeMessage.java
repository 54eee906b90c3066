// Stand-in for the Gotye voice service.
package com.gotye.api;

public class GotyeMessage {
	GotyeUser sender;
	GotyeRoom receiver;

	public void setId(long id) {
	}

	public GotyeMessageType getType() {
		return GotyeMessageType.GotyeMessageTypeAudio;
	}

	public GotyeUser getSender() {
		return sender;
	}
}
