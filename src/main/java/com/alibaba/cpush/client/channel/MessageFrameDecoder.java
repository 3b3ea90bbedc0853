/*
 * Splits the incoming byte stream into whole frames for naga. It parses a header to learn the body
 * length, then returns header plus body as one array, or null to wait for more bytes. The buffer
 * mark lets it rewind, so a partial frame stays unread.
 */
package com.alibaba.cpush.client.channel;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.MessageHeader;
import com.alibaba.cpush.codec.support.PacketBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import naga.exception.ProtocolViolationException;
import naga.PacketReader;

/**
 * 特殊的解码方式
 */
public final class MessageFrameDecoder implements PacketReader{
    @Override
    public final byte[] nextPacket(ByteBuffer dataBuffer) throws ProtocolViolationException {
        byte[] frame;
        if (dataBuffer.remaining() <= 0) {
            return null;
        }
        // 读取header，并计算出长度
        dataBuffer.mark();
        try{
            // 读取头信息
            int start = dataBuffer.position();
            PacketBuffer buffer = new PacketBuffer(dataBuffer);
            MessageHeader header = new MessageHeader(buffer);
            int offset = dataBuffer.position() - start;

            // Parsing the header advanced the position; reset and re-mark return to the frame
            // start, so the copied frame includes the header.
            dataBuffer.reset();
            dataBuffer.mark();

            if(header.hasBody){

                int bodyLen = (int)header.bodyLength;
                // 帧长度包含头部
                bodyLen = offset + bodyLen;


                if(dataBuffer.remaining() < bodyLen){
                    // Too few bytes: the position is restored and null tells naga to wait for more
                    // data.
                    dataBuffer.reset();
                    return null;
                }else{
                    frame = new byte[bodyLen];
                    dataBuffer.get(frame);
                }
            }else{
                // A header without a body is taken as a frame of exactly one byte.
                frame = new byte[1];
                dataBuffer.get(frame);

            }

        }catch (InvalidDataPacket ex){
            // 数据异常
            dataBuffer.reset();
            // An unparsable header rewinds the buffer and yields null, the same result as an
            // incomplete frame.
            return null;
        }
        return frame;


    }
}
