// Stand-in for the Gotye voice service.
package com.gotye.api;

public enum GotyeMessageType {
	GotyeMessageTypeAudio
}
