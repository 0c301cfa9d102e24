// Stand-in for brigadier's command tree: a literal word, or (null) a greedy string argument.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final String literal;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String literal) { this.literal = literal; }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    /** Runs the words after this node's own. */
    public int run(String input, CommandContext<S> context) throws CommandSyntaxException {
        if (input.isEmpty()) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(context);
        }
        for (ArgumentBuilder<S> child : children) {
            // A greedy child swallows the remaining words and drops them; brigadier instead keeps
            // them as an argument the command can read.
            if (child.literal == null) return child.run("", context);
            if ((input + " ").startsWith(child.literal + " ")) return child.run(input.substring(child.literal.length()).trim(), context);
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
