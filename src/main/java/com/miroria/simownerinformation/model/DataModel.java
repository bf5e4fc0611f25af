/*
 * Plain mutable holder with no checks: name starts as null and image as 0 until set, and setters
 * accept any value.
 */
package com.miroria.simownerinformation.model;

/**
 * One operator of the list: its name and the drawable id of its logo.
 */
public class DataModel {
  private String name;
  private int image;
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public int getImage()
  {
    return image;
  }
  
  public void setImage(int image)
  {
    this.image = image;
  }
}
