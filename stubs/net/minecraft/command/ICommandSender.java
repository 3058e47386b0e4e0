// Plain stand-in for Minecraft's ICommandSender: whoever types a command.
package net.minecraft.command;

import net.minecraft.util.text.TextComponentString;

public interface ICommandSender {

    /** The sender's name. */
    String func_70005_c_();

    /** Sends the sender a message. */
    void func_145747_a(TextComponentString component);
}
