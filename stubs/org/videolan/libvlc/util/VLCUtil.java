/*
 * Stand-in for libVLC's VLCUtil (org.videolan.libvlc.util): the machine specs, taken from the JVM.
 */
package org.videolan.libvlc.util;

public class VLCUtil {
    public static MachineSpecs getMachineSpecs() {
        final MachineSpecs specs = new MachineSpecs();
        final String arch = System.getProperty("os.arch", "");
        // hasArmV6, hasMips, frequency and bogoMIPS stay false or zero here.
        specs.hasArmV7 = arch.startsWith("arm") || arch.startsWith("aarch");
        specs.processors = Runtime.getRuntime().availableProcessors();
        return specs;
    }

    public static class MachineSpecs {
        public boolean hasArmV6;
        public boolean hasArmV7;
        public boolean hasMips;
        public float frequency;
        public float bogoMIPS;
        public int processors;
    }
}
