/*
 * The constructor stores the only static screen reference, and showMessage and the input dialog
 * return through it, so the canvas must be built before either is used. A key press either
 * dismisses the pending message, running its confirm action on FIRE, or is passed on to
 * MenuScreen. After any key, a menu that is no longer active makes GameData reopen mode 0.
 * Painting draws the background, then the menu, then the console line, with the message box last
 * so that it covers them. The run loop counts GameData.remainingSeconds down once a second and
 * repaints every 100 ms.
 */
package main;

import game.core3.Action;
import game.core3.Bounds;
import game.core3.Config;
import game.core3.Console;
import game.core3.GameData;
import game.core3.MenuScreen;
import game.core3.Strings;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import lib.Clock;

/**
 * The game's canvas: paints the open menu, the console line and any message, moves the selection
 * with the arrow keys, runs the selected row on FIRE, and goes back to the main menu on the right
 * soft key, * or #. Its thread repaints it and counts the current team's seconds down.
 */
public final class GameCanvas extends Canvas implements Runnable {
   /**
    * Set by the constructor. The static helpers repaint through it, and the input dialog returns
    * to it.
    */
   public static GameCanvas screen;
   /**
    * Its width and height are refreshed from the canvas at each paint, before anything is drawn.
    */
   public static Bounds frame;
   /**
    * Both fonts draw with the device's default font in a fixed colour. An align of 2 centres the
    * text and any other value aligns it left.
    */
   public static Action normalFont = new TextFont(0xFFFFFF);
   public static Action warningFont = new TextFont(0xFF3333);
   public static final InputDialog inputDialog = new InputDialog();
   /**
    * Non-null while the message box is shown. The next key press clears it.
    */
   public static String message;
   /**
    * The action that FIRE runs on the pending message. It is null for a plain message.
    */
   static Action confirm;
   /**
    * Volatile because destroyApp clears it from another thread to end run().
    */
   volatile boolean running = true;

   public GameCanvas() {
      screen = this;
      this.setFullScreenMode(true);
      frame = new Bounds(0, this.getWidth(), this.getHeight(), 0);
      Config.lineHeight = Font.getDefaultFont().getHeight();
      // Puts the console line one default-font line above the bottom edge.
      Console.posY = this.getHeight() - Config.lineHeight;
   }

   public static void showMessage(String text) {
      message = text;
      // Clearing confirm here keeps a plain message from inheriting an earlier prompt's action.
      confirm = null;
      screen.repaint();
   }

   /**
    * Shows text until the next key; FIRE then runs action.
    */
   public static void showConfirm(String text, Action action) {
      showMessage(text);
      // Set after showMessage, because showMessage clears it.
      confirm = action;
   }

   /**
    * Seconds as h:mm:ss.
    */
   public static String formatValue(int seconds) {
      return Clock.format(seconds);
   }

   protected final void keyPressed(int key) {
      if(message != null) {
         // Both fields are cleared before the action runs. A message that the action shows itself
         // therefore survives.
         Action action = confirm;
         message = null;
         confirm = null;
         // The right soft key (-7) never confirms, even on a device that maps it to FIRE.
         if(action != null && key != -7 && this.getGameAction(key) == FIRE) {
            action.execute();
         }
      } else if(key != KEY_STAR && key != KEY_POUND && key != -7) {
         switch(this.getGameAction(key)) {
         case UP:
            MenuScreen.move(-5);
            break;
         case DOWN:
            MenuScreen.move(5);
            break;
         case LEFT:
            MenuScreen.move(-1);
            break;
         case RIGHT:
            MenuScreen.move(1);
            break;
         case FIRE:
            MenuScreen.fire();
         }
      } else {
         // *, # and the right soft key close the menu. The check below then brings back the main
         // menu.
         MenuScreen.getInstance().close();
      }

      // Runs after every branch, so closing the menu and an action that closed it both lead back
      // to mode 0.
      if(!MenuScreen.active) {
         GameData.getInstance().setMode(0, -1);
      }

      this.repaint();
   }

   protected final void paint(Graphics g) {
      // Read on every paint so that a change of size takes effect at once.
      frame.width = this.getWidth();
      frame.height = this.getHeight();
      g.setColor(0);
      g.fillRect(0, 0, frame.width, frame.height);
      MenuScreen.paint(g, frame.width, frame.height);
      normalFont.drawText(g, Console.line, Console.posX, Console.posY, 0);
      if(message != null) {
         // A confirm prompt adds a line for the hint. With lineHeight 14 and margin 2, one line
         // gives 14 + 8 = 22 px, centred vertically.
         int lines = confirm == null?1:2;
         int height = lines * Config.lineHeight + 4 * Config.margin;
         int y = (frame.height - height) / 2;
         g.setColor(0x333366);
         g.fillRect(0, y, frame.width, height);
         g.setColor(0xFFFFFF);
         g.drawRect(0, y, frame.width - 1, height - 1);
         normalFont.drawText(g, message, frame.width / 2, y + 2 * Config.margin, 2);
         if(confirm != null) {
            normalFont.drawText(g, Strings.confirmHint, frame.width / 2, y + 2 * Config.margin + Config.lineHeight, 2);
         }
      }
   }

   public final void run() {
      // Ticks against a deadline that moves on by exactly 1000 ms, so the 100 ms sleeps add no
      // drift. After a stall it catches up one second per loop.
      long next = System.currentTimeMillis() + 1000L;
      while(this.running) {
         if(System.currentTimeMillis() >= next) {
            next += 1000L;
            // Stops at zero instead of going negative.
            if(GameData.remainingSeconds > 0) {
               --GameData.remainingSeconds;
            }
         }

         // Repaints about ten times a second whether or not a second has passed, keeping the
         // countdown on screen current.
         this.repaint();
         try {
            Thread.sleep(100L);
         } catch (InterruptedException e) {
         }
      }
   }

   private static final class TextFont implements Action {
      private final int color;

      TextFont(int color) {
         this.color = color;
      }

      public final void drawText(Graphics g, String text, int x, int y, int align) {
         g.setColor(this.color);
         g.setFont(Font.getDefaultFont());
         g.drawString(text, x, y, (align == 2?Graphics.HCENTER:Graphics.LEFT) | Graphics.TOP);
      }
   }

   /**
    * The text input: open shows a text box (mode is its input constraints); OK keeps the text in
    * field.text and runs the action, and either command returns to the canvas.
    */
   public static final class InputDialog implements CommandListener {
      /**
       * Holds the text last confirmed with OK, for the action to read when it runs.
       */
      public final Field field = new Field();
      private Action action;

      public final void open(String title, Action action, int mode) {
         this.action = action;
         // The box starts empty and holds at most 20 characters.
         TextBox box = new TextBox(title, "", 20, mode);
         box.addCommand(new Command("OK", Command.OK, 1));
         box.addCommand(new Command("Hủy", Command.CANCEL, 1));
         box.setCommandListener(this);
         Display.getDisplay(GameMidlet.instance).setCurrent(box);
      }

      public final void commandAction(Command command, Displayable displayable) {
         // Returns to the canvas for both OK and Cancel before the action runs, so the action may
         // switch the display again.
         Display.getDisplay(GameMidlet.instance).setCurrent(screen);
         if(command.getCommandType() == Command.OK) {
            this.field.text = ((TextBox)displayable).getString();
            this.action.execute();
         }
      }
   }

   public static final class Field {
      public String text;
   }
}
