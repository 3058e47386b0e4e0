// Plain stand-in for Forge's EventBus: calls the registered objects' handlers of each posted event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> targets = new ArrayList<Object>();

    public void register(Object target) {
        targets.add(target);
    }

    /** Calls each @SubscribeEvent method of the registered objects that takes the event. */
    public void post(Object event) {
        for (Object target : targets) {
            dispatch(target, SubscribeEvent.class, event);
        }
    }

    /** Calls each public method of the target that carries the marker and takes the event. */
    public static void dispatch(Object target, Class<? extends Annotation> marker, Object event) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(marker) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
