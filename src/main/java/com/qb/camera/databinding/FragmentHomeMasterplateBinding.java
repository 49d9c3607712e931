/*
 * Wraps the template grid layout, whose root view is itself the list, so there are no child
 * lookups. inflate attaches the view by hand when asked and passes the new root to bind, which
 * casts it and stores it twice.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ChildRecyclerView;
import androidx.viewbinding.ViewBinding;
import com.yimo.qbxja.R;

/**
 * Views of fragment_home_masterplate: the template grid of one category.
 */
public final class FragmentHomeMasterplateBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerView rootView;

  @NonNull
  public final ChildRecyclerView recyclerView;

  private FragmentHomeMasterplateBinding(@NonNull ChildRecyclerView rootView, @NonNull ChildRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMasterplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMasterplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_masterplate, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMasterplateBinding bind(@NonNull View rootView) {
    // With no findChildViewById step, bind never throws the missing-view exception. A root of any
    // other type fails this cast with ClassCastException instead.
    ChildRecyclerView recyclerView = (ChildRecyclerView) rootView;

    return new FragmentHomeMasterplateBinding((ChildRecyclerView) rootView, recyclerView);
  }
}
