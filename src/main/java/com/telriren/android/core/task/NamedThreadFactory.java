/*
 * Builds the worker threads for a TimedTask's own pool, naming each one from the owner's name, a
 * decoded infix and the thread's default name so that pool threads can be matched to their task.
 */
package com.telriren.android.core.task;

import java.util.concurrent.ThreadFactory;

class NamedThreadFactory implements ThreadFactory {
	final TimedTask owner;
	public NamedThreadFactory(TimedTask owner) {
		this.owner = owner;
	}

	// Hex-decodes s and unmasks the bytes with a key derived from i.
	private static String decode(String s, int i) {
		try {
			int length = s.length() / 2;
			char[] chars = s.toCharArray();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				int pos = index * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			byte key = (byte) (i ^ 0x20);
			byte last = (byte) (bytes[0] ^ 0x7e);
			bytes[0] = last;
			for (int index = 1; index < length; index++) {
				// Each byte is XORed with the previously unmasked byte and the key, so one wrong
				// input byte also corrupts every byte after it.
				last = (byte) (last ^ bytes[index] ^ key);
				bytes[index] = last;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		String defName = thread.getName();
		// The owner's name is read when each thread is created, so a later setName affects only
		// threads created after it.
		thread.setName(TimedTask.getName(this.owner) + decode("", 60) + defName);
		return thread;
	}
}
