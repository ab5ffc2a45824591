/*
 * Forwards each call made on a dynamic proxy to a delegate by looking up the same method on the
 * delegate's side. The declaring type is loaded by name through the delegate's class loader, so
 * the proxy's interface and the delegate's may come from different loaders.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProxyHandler implements InvocationHandler {

    public final Object delegate;

    public ReflectiveProxyHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = delegate;
        ClassLoader loader = target.getClass().getClassLoader();

        try {
            // Resolve the declaring type through the delegate's class loader
            Class<?> iface = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] paramTypes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared on that type itself, not inherited
            // ones; a miss raises NoSuchMethodException, which is wrapped below.
            Method delegateMethod = iface.getDeclaredMethod(method.getName(), paramTypes);
            return delegateMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the delegate are rethrown unwrapped, so callers of the proxy
            // see the original exception.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
