package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's share entity, handed to SnsPostListener with a share's result.
 */
public class SocializeEntity {
}
