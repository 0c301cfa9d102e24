// Stand-in for brigadier's context of a running command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) { }
