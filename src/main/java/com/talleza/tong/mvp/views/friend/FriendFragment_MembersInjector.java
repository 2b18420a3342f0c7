/*
 * Injects FriendFragment's presenter field from a Dagger Provider. create wraps the constructor,
 * and injectMembers assigns whatever the provider returns on each call.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.tong.mvp.presenter.chat.ConversationListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FriendFragment_MembersInjector implements MembersInjector<FriendFragment> {
  private final Provider<ConversationListPresenter> presenterProvider;

  public FriendFragment_MembersInjector(
      Provider<ConversationListPresenter> presenterProvider) {
    // Only checked when JVM assertions are enabled; otherwise a null provider fails later inside
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FriendFragment> create(
      Provider<ConversationListPresenter> presenterProvider) {
    return new FriendFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FriendFragment instance) {
    // Rejects a null fragment with an explicit message before the field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
