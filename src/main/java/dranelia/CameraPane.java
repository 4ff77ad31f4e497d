/*
 * Hosts a video panel and a connect button. The button opens an RTPClient window, whose Ok and
 * Cancel reach actionPerformed through their own action commands. On Ok, the address and port
 * typed there become an rtp URL. A background thread then builds and starts a JMF player and swaps
 * its visual component into the panel on the event thread.
 */
package dranelia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the RTP video of the robot's camera. The button opens the RTP Client window, whose Ok
 * and Cancel buttons come back here.
 */
public class CameraPane extends JPanel implements ActionListener {

  RTPClient client;
  Player player;
  JPanel videoPane;

  public CameraPane() {
    setLayout(new BorderLayout());

    // video
    videoPane = new JPanel(new BorderLayout());
    videoPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    add(videoPane, BorderLayout.CENTER);

    // button
    JPanel p = new JPanel();
    JButton b = new JButton("Connect camera...");
    b.addActionListener(this);
    b.setBackground(new Color(180,255,180));
    p.add(b);
    add(p, BorderLayout.SOUTH);
  }

  /** ActionListener interface */
  public void actionPerformed(ActionEvent e) {
    // The button's action command is its own text, so a press falls to the last branch; only the
    // client window sends the two suffixed commands.
    if (e.getActionCommand().equals("Ok_rtpclient")) {
      final String url = "rtp://"+client.getIP()+":"+client.getPort()+"/video";
      client.close();
      // Realizing waits for the first packet, so it is done off the event thread
      new Thread() {
        public void run() {
          open(url);
        }
      }.start();
    } else if (e.getActionCommand().equals("Cancel_rtpclient")) {
      client.close();
    } else {
      client = new RTPClient(this);
    }
  }

  private void open(String url) {
    try {
      // Each Ok replaces the earlier player and closes it first, so only one player is held at a
      // time.
      if (player != null)
        player.close();
      player = Manager.createRealizedPlayer(new MediaLocator(url));
      final Component video = player.getVisualComponent();
      // Swing components are changed here only on the event thread. A player without a visual
      // component leaves the panel empty.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          videoPane.removeAll();
          if (video != null)
            videoPane.add(video, BorderLayout.CENTER);
          videoPane.revalidate();
          videoPane.repaint();
        }
      });
      player.start();
    } catch (Exception e) {
      // A failed open leaves no player, so the next Ok has nothing to close. The message starts
      // with the URL, then the exception.
      player = null;
      errorMessage(url+"\n"+e);
    }
  }

  private void errorMessage(String error) {
    JOptionPane.showMessageDialog(null, error, "Error", JOptionPane.ERROR_MESSAGE);
  }
}
