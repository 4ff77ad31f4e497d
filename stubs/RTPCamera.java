/*
 * Stand-in for the robot's network camera, which these machines lack: it draws a changing test
 * picture (a frame counter and the clock) five times a second and sends it as RTP/JPEG video
 * (RFC 2435) to HOST:PORT, where the Camera tab of DraneLia receives it.
 *
 * Start: java stubs/RTPCamera.java HOST PORT
 */

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class RTPCamera {

	static final int WIDTH = 320, HEIGHT = 240;
	/** JPEG quality; the receiver rebuilds the same tables from the Q in each packet */
	static final int QUALITY = 75;
	static final int PAYLOAD = 1400;   // JPEG bytes in one packet

	public static void main(String[] args) throws Exception {
		InetAddress host = InetAddress.getByName(args[0]);
		int port = Integer.parseInt(args[1]);
		DatagramSocket socket = new DatagramSocket();
		int ssrc = (int)System.nanoTime();
		int seq = 0;
		for (int frame=1 ; ; frame++) {
			byte[] scan = scanData(jpeg(picture(frame)));
			int timestamp = (int)(System.currentTimeMillis()*90);   // 90 kHz clock
			for (int offset=0 ; offset<scan.length ; offset+=PAYLOAD) {
				int length = Math.min(PAYLOAD, scan.length-offset);
				boolean last = offset+length == scan.length;
				byte[] p = new byte[12+8+length];
				// RTP header: version 2, marker on the frame's last packet, payload type 26
				p[0] = (byte)0x80;
				p[1] = (byte)((last ? 0x80 : 0)|26);
				put(p, 2, seq++, 2);
				put(p, 4, timestamp, 4);
				put(p, 8, ssrc, 4);
				// JPEG header: type-specific 0, fragment offset, type 1 (4:2:0), Q, size in 8 pixels
				p[12] = 0;
				put(p, 13, offset, 3);
				p[16] = 1;
				p[17] = (byte)QUALITY;
				p[18] = (byte)(WIDTH/8);
				p[19] = (byte)(HEIGHT/8);
				System.arraycopy(scan, offset, p, 20, length);
				socket.send(new DatagramPacket(p, p.length, host, port));
			}
			Thread.sleep(200);
		}
	}

	static void put(byte[] b, int at, int value, int bytes) {
		for (int i=bytes-1 ; i>=0 ; i--) {
			b[at+i] = (byte)value;
			value >>= 8;
		}
	}

	static BufferedImage picture(int frame) {
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(40, 60+(frame*5)%150, 120));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(Color.yellow);
		g.fillOval((frame*8)%WIDTH-20, HEIGHT-60, 40, 40);
		g.setColor(Color.white);
		g.setFont(new Font("Monospaced", Font.BOLD, 20));
		g.drawString("RV-M1 camera", 20, 40);
		g.drawString("Frame "+frame, 20, 90);
		g.drawString(new Date().toString().substring(11, 19), 20, 130);
		g.dispose();
		return image;
	}

	static byte[] jpeg(BufferedImage image) throws Exception {
		ImageWriter writer = (ImageWriter)ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(QUALITY/100f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out);
		writer.setOutput(stream);
		writer.write(null, new IIOImage(image, null, null), param);
		stream.close();
		writer.dispose();
		return out.toByteArray();
	}

	/**
	 * The entropy-coded data after the SOS segment, without the EOI marker: the receiver makes
	 * the headers again from the RTP/JPEG header
	 */
	static byte[] scanData(byte[] jpeg) {
		int i = 2;   // after SOI
		while ((jpeg[i+1]&0xff) != 0xda)
			i += 2+((jpeg[i+2]&0xff)<<8|(jpeg[i+3]&0xff));
		int start = i+2+((jpeg[i+2]&0xff)<<8|(jpeg[i+3]&0xff));
		int end = jpeg.length;
		if ((jpeg[end-2]&0xff) == 0xff && (jpeg[end-1]&0xff) == 0xd9)
			end -= 2;
		byte[] scan = new byte[end-start];
		System.arraycopy(jpeg, start, scan, 0, scan.length);
		return scan;
	}
}
