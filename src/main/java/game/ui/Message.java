package game.ui;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A message to the server: its command number and the payload its request writes to out. */
final class Message
{
    final int command;

    final ByteArrayOutputStream payload = new ByteArrayOutputStream();

    final DataOutputStream out = new DataOutputStream(payload);

    Message(int command)
    {
        this.command = command;
    }

    /** Writes the value to out as an int, a short or a byte (size 4, 2 or 1). */
    final Message put(int value, int size)
    {
        try
        {
            if(size == 4)
            {
                out.writeInt(value);
            }
            else if(size == 2)
            {
                out.writeShort(value);
            }
            else
            {
                out.writeByte(value);
            }
        }
        catch(IOException e)
        {
        }
        return this;
    }
}
