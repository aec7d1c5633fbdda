// Stands in for the Liferay portal; sign-in reads the USER_ID header.
// Users are "screenName:Full Name", the n-th with id n.
package liferay;

import com.liferay.portal.NoSuchUserException;
import com.liferay.portal.kernel.bean.BeanLocator;
import com.liferay.portal.kernel.bean.PortalBeanLocatorUtil;
import com.liferay.portal.kernel.util.GetterUtil;
import com.liferay.portal.model.User;
import com.liferay.portal.service.UserLocalService;
import com.liferay.portal.util.Portal;
import com.liferay.portal.util.PortalUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.cytato.portlet.user.my_vres.server.ExampleServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

public class PortalStandIn {

    public static void main(String[] args) throws Exception {
        start(8080, args).join();
    }

    public static Server start(int port, String... users) throws Exception {
        UserLocalService userService = proxy(UserLocalService.class, (service, getUser, args) -> {
            long userId = (Long) args[0];
            if (userId < 1 || userId > users.length) {
                throw new NoSuchUserException();
            }
            String[] names = users[(int) userId - 1].split(":");
            return proxy(User.class, (user, getter, none) -> getter.getName().equals("getUserId") ? userId
                    : getter.getName().equals("getScreenName") ? names[0] : names[1]);
        });
        // Every locate call returns the user service whatever name is asked and other methods give
        // null, unlike Liferay, which looks beans up by name.
        PortalBeanLocatorUtil.setBeanLocator(proxy(BeanLocator.class,
                (locator, method, args) -> method.getName().equals("locate") ? userService : null));
        // Any Portal method answers as getUser here, unlike Liferay's.
        new PortalUtil().setPortal(proxy(Portal.class, (portal, getUser, args) -> {
            long userId = GetterUtil.getLong(((HttpServletRequest) args[0]).getHeader("USER_ID"));
            return userId == 0 ? null : userService.getUser(userId);
        }));

        Server server = new Server(port);
        new ServletContextHandler(server, "/").addServlet(ExampleServlet.class, "/example");
        server.start();
        return server;
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
