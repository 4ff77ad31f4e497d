/*
 * Holds five joint angles, written only through set() from inside the package and read through the
 * getters. All of them stay zero until the first NT or AM is sent.
 */
package ch.nortetia.rvm1;

/**
 * Joint angles in degrees of the last NT or AM sent to the robot
 */
public class RVM1State {
	int base, shoulder, elbow, pitch, roll;

	void set(int[] joints) {
		base = joints[0];
		shoulder = joints[1];
		elbow = joints[2];
		pitch = joints[3];
		roll = joints[4];
	}

	public int getBasePos() {
		return base;
	}

	public int getShoulderPos() {
		return shoulder;
	}

	public int getElbowPos() {
		return elbow;
	}

	public int getPitchPos() {
		return pitch;
	}

	public int getRollPos() {
		return roll;
	}
}
