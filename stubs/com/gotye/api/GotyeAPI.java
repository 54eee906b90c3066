// Stand-in for the Gotye voice service: clients in this process share rooms; one listener each.
package com.gotye.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike the networked service, messages here pass only between instances in this process that
 * share a room id, and every callback fires at once on the calling thread.
 */
public class GotyeAPI {
	private static final Set<GotyeAPI> clients = new HashSet<>();
	private static final GotyeAPI instance = new GotyeAPI();
	private final Set<Long> rooms = new HashSet<>();
	private GotyeDelegate listener = new GotyeDelegate();
	private GotyeUser user;
	private GotyeMessage talk;
	private boolean realtime;

	public GotyeAPI() {
		clients.add(this);
	}

	public static GotyeAPI getInstance() {
		return instance;
	}

	public void init(Context context, String appkey) {
	}

	public void addListener(GotyeDelegate listener) {
		this.listener = listener;
	}

	public void login(String name, String password) {
		user = new GotyeUser(name);
		listener.onLogin(0, user);
	}

	public GotyeUser getLoginUser() {
		return user;
	}

	public boolean isInRoom(GotyeRoom room) {
		return rooms.contains(room.id);
	}

	public void enterRoom(GotyeRoom room) {
		rooms.add(room.id);
		listener.onEnterRoom(0, room);
	}

	public void leaveRoom(GotyeRoom room) {
		rooms.remove(room.id);
		listener.onLeaveRoom(0, room);
	}

	public void startTalk(GotyeRoom room, WhineMode mode, boolean realtime, int maxMs) {
		this.realtime = realtime;
		talk = null;
		if (user != null) {
			talk = new GotyeMessage();
			talk.sender = user;
			talk.receiver = room;
		}
	}

	public void stopTalk() {
		GotyeMessage message = talk;
		talk = null;
		listener.onStopTalk(message == null ? 1 : 0, message, realtime);
	}

	public void sendMessage(GotyeMessage message) {
		listener.onSendMessage(0, message);
		for (GotyeAPI client : clients) {
			if (client != this && client.rooms.contains(message.receiver.id)) {
				client.listener.onReceiveMessage(message);
			}
		}
	}

	public void downloadMediaInMessage(GotyeMessage message) {
		listener.onDownloadMediaInMessage(0, message);
	}

	public void playMessage(GotyeMessage message) {
		listener.onPlayStart(0, message);
		listener.onPlayStop(0);
	}
}
