/*
 * Runs the shared loader start test through Forge's annotated mod classes.
 */
package com.altetro.privatedimension;

class ForgeStartTest extends LoaderStartTest {
    ForgeStartTest() {
        super("forge");
    }
}
