/*
 * Checked exception with a message and optional cause; FileIo.readEntries catches it and returns
 * null.
 */
package channel;

public class ChannelException extends Exception {

   public static final long serialVersionUID = 1L;

   public ChannelException(String message) {
      super(message);
   }

   public ChannelException(String message, Throwable cause) {
      super(message, cause);
   }
}
