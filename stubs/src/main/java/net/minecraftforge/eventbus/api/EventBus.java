// Stand-in for Forge's event bus implementation.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    // eventType null: a plain Consumer whose type shows only when it is called.
    private record Listener(Class<?> eventType, Type genericType, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            Object instance = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(instance, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves a lambda's event type when it is added; this stub keeps none, calls the
        // listener for every posted event and drops the cast failure in callUntyped.
        listeners.add(new Listener(null, null, (Consumer<Event>) (Consumer<?>) listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, Consumer<T> listener) {
        listeners.add(new Listener(GenericEvent.class, genericClass, (Consumer<Event>) (Consumer<?>) listener));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order added, with no priorities, and still run after the event is
        // canceled, unlike Forge, which skips listeners that do not receive canceled events.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.eventType() == null) {
                callUntyped(listener, event);
                continue;
            }
            if (!listener.eventType().isInstance(event)) continue;
            if (listener.genericType() != null && !(event instanceof GenericEvent<?> g && g.getGenericType().equals(listener.genericType()))) continue;
            listener.call().accept(event);
        }
        return event.isCanceled();
    }

    // A plain Consumer's lambda casts its argument first, in a frame that stack traces hide: a cast
    // failing right here means the event is not the listener's type.
    private static void callUntyped(Listener listener, Event event) {
        try {
            listener.call().accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            if (trace.length == 0 || !trace[0].getMethodName().equals("callUntyped")) throw e;
        }
    }
}
