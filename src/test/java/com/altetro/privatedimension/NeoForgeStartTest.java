/*
 * Reruns the LoaderStartTest checks, handing its constructor "neoforge".
 */
package com.altetro.privatedimension;

class NeoForgeStartTest extends LoaderStartTest {
    NeoForgeStartTest() {
        super("neoforge");
    }
}
