/*
 * Body, encrypted symmetrically, is two enum ordinals written as four-byte ints, carrier first,
 * then network type. Null is written as -1, and a value past the last constant fails decoding with
 * bad_value, so both sides need the same enum order.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.support.NetworkInfo;

/** Type 10. Client to server: the carrier and kind of network the device is on. */
public final class ReportMessage extends EncryptableMessage {

	public NetworkInfo.NetworkSP networkSP;

	public NetworkInfo.NetworkType networkType;

	public ReportMessage() {
		super(10, EncryptType.symmetrical);
	}

	public ReportMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		networkSP = f.choice(networkSP, NetworkInfo.NetworkSP.class);
		networkType = f.choice(networkType, NetworkInfo.NetworkType.class);
	}
}
