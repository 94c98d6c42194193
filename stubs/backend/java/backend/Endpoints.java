// Part of the backend stand-in (see Backend.java): what each area's endpoint class implements.
package backend;

/**
 * The endpoints of one area: {@code stubs/backend/java/backend/endpoints/<Area>Endpoints.java}, with a
 * public no-argument constructor. Every class of package {@code backend.endpoints} is registered on
 * each new {@link Backend}: {@code register} adds its handlers with {@link Backend#on} and its
 * controls with {@link Backend#control}.
 */
public interface Endpoints {
    void register(Backend b);
}
