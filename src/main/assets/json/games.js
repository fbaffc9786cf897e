{
    "game0": {"name": "Fox", "description": "The fox lives in woods and fields all over the world."},
    "game1": {"name": "Owl", "description": "The owl hunts at night and sees well in the dark."}
}
