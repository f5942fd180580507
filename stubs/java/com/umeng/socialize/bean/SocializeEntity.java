package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's share entity: which service descriptor a share went through.
 */
public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
