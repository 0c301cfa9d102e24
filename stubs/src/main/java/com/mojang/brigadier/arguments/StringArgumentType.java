// Stand-in for brigadier's string argument; only the greedy kind, the rest of the line.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
}
