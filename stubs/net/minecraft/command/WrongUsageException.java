// Plain stand-in for Minecraft's WrongUsageException: a command typed without what it needs.
package net.minecraft.command;

public class WrongUsageException extends CommandException {

    public WrongUsageException(String message) {
        super(message);
    }
}
