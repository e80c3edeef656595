// Stand-in for Forge's event bus: posts an event to each listener whose parameter type takes it.
package net.minecraftforge.eventbus;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus {

    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(Map.entry(type, event -> listener.accept((T) event)));
    }

    /** Adds the class's static {@link SubscribeEvent} methods. */
    public void register(Class<?> holder) {
        for (Method method : holder.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    /** @return whether the event was canceled */
    public boolean post(Event event) {
        // Calls every matching listener in registration order even after one cancels; Forge orders
        // by priority and skips canceled events unless a listener asks to receive them.
        for (Map.Entry<Class<?>, Consumer<Event>> listener : listeners) {
            if (listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
        return event.isCanceled();
    }
}
