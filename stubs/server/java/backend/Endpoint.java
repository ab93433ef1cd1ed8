// Backend stand-in: one API method handler (stands in for one endpoint of the app's real backend).
package backend;

@FunctionalInterface
public interface Endpoint {
    Object handle(Request r) throws ApiException;
}
