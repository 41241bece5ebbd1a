package game.core3;

/**
 * A request from the server, answered with 2 or 1.
 */
final class Request {
   /**
    * Both fields are fixed at construction and never change afterwards.
    */
   final int id;
   final String name;

   Request(int id, String name) {
      this.id = id;
      this.name = name;
   }
}
