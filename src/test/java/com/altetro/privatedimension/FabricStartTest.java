/*
 * Runs the shared loader start test through the Fabric entry points.
 */
package com.altetro.privatedimension;

class FabricStartTest extends LoaderStartTest {
    FabricStartTest() {
        super("fabric");
    }
}
