/*
 * Shares one lazily made instance. Each request writes its fields big-endian through
 * DataOutputStream into a Message with its own command (1 team, 2 use, 3 army, 4 item, 7 login)
 * and queues it. A write error is ignored and the message is still queued.
 */
package game.core3;

import java.io.IOException;

/**
 * The requests to the server; each queues one message on the connection.
 */
public final class NetworkManager {
   private static NetworkManager instance;

   public static NetworkManager getInstance() {
      if(instance == null) {
         instance = new NetworkManager();
      }

      return instance;
   }

   final void sendTeam(int teamId) {
      Message message = new Message(1);
      try {
         // writeShort keeps only the low 16 bits, so ids from 65536 up wrap.
         message.out.writeShort(teamId);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }

   /**
    * The use request of a unit on a hero (the attack, and every use through GameData.applyItem).
    */
   final void sendAttack(int playerId, int heroId, int unitId) {
      Message message = new Message(2);
      try {
         message.out.writeInt(playerId);
         message.out.writeShort(heroId);
         message.out.writeShort(unitId);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }

   final void sendArmy(Army army, int value) {
      Message message = new Message(3);
      try {
         message.out.writeShort(army.id);
         // writeByte keeps the low 8 bits, so a value of 300 is sent as 44.
         message.out.writeByte(value);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }

   final void useItem(short itemId, byte slot, int mode) {
      Message message = new Message(4);
      try {
         message.out.writeShort(itemId);
         message.out.writeByte(slot);
         message.out.writeByte(mode);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }

   /**
    * The payload is two length-prefixed modified UTF-8 strings followed by 11 bytes: the account
    * and server ids at 4 bytes each, the zone at 1 byte and the version at 2 bytes.
    */
   public final void sendLogin(String user, String password, int accountId, int serverId, byte zoneId, short version) {
      Message message = new Message(7);
      try {
         message.out.writeUTF(user);
         message.out.writeUTF(password);
         message.out.writeInt(accountId);
         message.out.writeInt(serverId);
         message.out.writeByte(zoneId);
         message.out.writeShort(version);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }
}
