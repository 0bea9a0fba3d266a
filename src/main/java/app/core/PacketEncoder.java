package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PacketEncoder {
    /**
     * 24-byte little-endian header (command, arg0, arg1, data length, sum of the data bytes,
     * command ^ 0xFFFFFFFF), then the data.
     */
    public static byte[] encode(int command, int arg0, int arg1, byte[] data) {
        int length = data == null ? 0 : data.length;
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        ByteBuffer packet = ByteBuffer.allocate(24 + length).order(ByteOrder.LITTLE_ENDIAN);
        packet.putInt(command).putInt(arg0).putInt(arg1).putInt(length).putInt(sum).putInt(~command);
        if (data != null) {
            packet.put(data);
        }
        return packet.array();
    }
}
