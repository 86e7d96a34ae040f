/*
 * Generic callback that receives either a response or a failure for a Call of T.
 */
package unnamed;

public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
