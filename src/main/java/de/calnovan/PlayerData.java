/*
 * Stores one player's mute state in a per-player YAML file through FileBuilder, saving to disk
 * after every change. A permanent mute is a single "muted" flag, while a timed mute is a
 * "tempmute" section holding a flag, who set it, the reason, an absolute expiry time and a
 * formatted start time.
 */
package de.calnovan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class PlayerData {

	private FileBuilder fb;
	private UUID uuid;
	private boolean existed;

	public PlayerData(UUID uuid) {
		// Each player gets a separate file named by UUID, saved immediately so it exists on disk;
		// exist() tells whether it was there before that save.
		fb = new FileBuilder("plugins/Mute", uuid.toString()+".yml");
		existed = fb.exist();
		fb.save();
		this.uuid = uuid;
	}

	public boolean exist() {
		return existed;
	}

	public void setMuted(boolean muted) {
		fb.setValue("muted", muted);
		fb.save();
	}
	
	public void setTempMuted(String by, String reason, long time) {
		fb.setValue("tempmute.istempmuted", true);
		fb.setValue("tempmute.by", by);
		fb.setValue("tempmute.reason", reason);
		// Stored as an absolute expiry in epoch milliseconds: a 60000 ms mute set at 1000 stores
		// 61000.
		fb.setValue("tempmute.duration", time + System.currentTimeMillis());
		fb.setValue("tempmute.timestamp", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
		fb.save();
	}
	
	public void setUnTempMuted() {
		// Setting the whole section to null removes all five tempmute keys at once.
		fb.setValue("tempmute", null);
		fb.save();
	}
	
	public String getTempMuteReason() {
		return fb.getString("tempmute.reason");
	}
	
	public String getTempMutedBy() {
		return fb.getString("tempmute.by");
	}
	
	public Long getTempMuteMilliseconds() {
		return fb.getLong("tempmute.duration");
	}
	
	public String getTempMuteTimeStamp() {
		return fb.getString("tempmute.timestamp");
	}
	
	public boolean isTempMuted() {
		return fb.getBoolean("tempmute.istempmuted");
	}

	public boolean isMuted() {
		return fb.getBoolean("muted");
	}

}
