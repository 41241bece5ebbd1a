package game.ui;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A message to the server: its command number and the payload its request writes to out. */
final class Message
{
    final int command;

    /**
     * Everything written to out collects here.
     */
    final ByteArrayOutputStream payload = new ByteArrayOutputStream();

    final DataOutputStream out = new DataOutputStream(payload);

    Message(int command)
    {
        this.command = command;
    }

    /** Writes the value to out in size bytes, high byte first: an int, a short or a byte. */
    final Message put(int value, int size)
    {
        try
        {
            // High byte first: put(0x0102, 2) writes 0x01 then 0x02; writeByte keeps only the low
            // eight bits of each shift.
            for(int i = size - 1;i >= 0;i--)
            {
                out.writeByte(value >> 8 * i);
            }
        }
        catch(IOException e)
        {
        }
        // Returns itself so puts can be chained; a failed write is dropped.
        return this;
    }
}
